package br.net.rallazo.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class StockActivity extends AppCompatActivity {
}
