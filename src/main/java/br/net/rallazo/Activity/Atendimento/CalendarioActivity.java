package br.net.rallazo.Activity.Atendimento;

import androidx.appcompat.app.AppCompatActivity;

public class CalendarioActivity extends AppCompatActivity {
}
